/*
 * Holds a shot's id, position and heading and mirrors them onto a PolyObj for drawing. setData()
 * parses a comma-separated record and restarts the drawing object at that position, moving at
 * SPEED along the heading in the X-Z plane.
 */
import java.util.StringTokenizer;

public class Shot { // ショットのクラス
  int    id;
  int    x;
  int    y;
  int    z;
  int    kakudo;
  PolyObj obj;
  int     SPEED;
  float   radiansPerDegree;

  public Shot() {
    id                = 0;
    radiansPerDegree = (float)Math.PI / 180.0f;
    SPEED = 1000;
  }
  public Shot(int aId, int aX, int aY, int aZ, int aKakudo, int aS, int aJ, int aWaitCount, int aHaba) {
    id     = aId;
    x      = aX;
    y      = aY;
    z      = aZ;
    kakudo = aKakudo;
  }
  public Shot(PolyModel aModel) { // ショットの描画用オブジェクトとの接続
        this();
        obj = new PolyObj(aModel);
        obj.setSize(5.0f);
        obj.setColor(255, 255, 0);
  }
  /**
   * Expects at least five integer fields id,x,y,z,kakudo; missing or non-numeric fields throw.
   * kakudo 90 gives speed (1000, 0, 0), kakudo 0 gives (0, 0, 1000).
   */
  public void setData(String aData) { // -- 文字列データのセット
    StringTokenizer  stk = new StringTokenizer(aData, ",");
    id = Integer.parseInt(stk.nextToken());
    x  = Integer.parseInt(stk.nextToken());
    y  = Integer.parseInt(stk.nextToken());
    z  = Integer.parseInt(stk.nextToken());
    kakudo = Integer.parseInt(stk.nextToken());

    // ---- 描画データ更新
    obj.setKind(1, 0); // 形状変更
    obj.setPosition(x, y, z);
    int sx = (int)(SPEED * Math.sin(radiansPerDegree * kakudo ));
    int sz = (int)(SPEED * Math.cos(radiansPerDegree * kakudo ));
    obj.setSpeed(sx, 0, sz);
    obj.setKakudo(0, 0, kakudo);
  }
}
