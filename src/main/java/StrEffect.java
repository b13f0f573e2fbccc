/*
 * Draws strings on one Graphics with outline, relief and shadow effects, placed left, centred,
 * right-aligned or vertically. Centred variants use the width given at construction or a passed
 * span, and measure text with the current font's FontMetrics. Outline methods restore the caller's
 * colour, which becomes the text colour; relief and shadow methods leave the Graphics set to their
 * text colour.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class StrEffect { // 文字列の出力用ユーティリティ
	Graphics graphics;   // 文字列の描画にはGraphicsクラスのインスタンスが必要
	int      width;
	int      height;
	int      halfWidth;
	int      halfHeight;

	public StrEffect(Graphics aG, int aWidth, int aHeight) {
		graphics = aG;
		width     = aWidth;
		height    = aHeight;
		halfWidth = width/2;
		halfHeight= height/2;
	}
 
	// ---- フレーム付の文字列を表示(表示は白抜き)
	public void mDrawFrameString(String aString, int aX, int aY, Color aFrameColor) {
		Color tPrevColor = graphics.getColor();
		
		// -- 背景色セット
		graphics.setColor(aFrameColor);
		
		// -- 周辺４箇所にずらして描画
		graphics.drawString(aString, aX-1, aY-1);
		graphics.drawString(aString, aX+1, aY-1);
		graphics.drawString(aString, aX-1, aY+1);
		graphics.drawString(aString, aX+1, aY+1);
		
		// -- もとの色のセット
		graphics.setColor(tPrevColor);
		
		// -- 中央に本来の文字列を表示
		graphics.drawString(aString, aX, aY);
	}

	// ---- フレーム付の文字列を表示(表示は白抜き)
	public void mDrawFrameStringCenter(String aString, int aY, Color aFrameColor) {
		Color tPrevColor = graphics.getColor();
		FontMetrics fm = graphics.getFontMetrics();
		
		// -- 描画位置
		int tX = (width/2)-(fm.stringWidth(aString)/2);
		
		// -- 背景色セット
		graphics.setColor(aFrameColor);
		
		// -- 周辺４箇所にずらして描画
		graphics.drawString(aString, tX-1, aY-1);
		graphics.drawString(aString, tX+1, aY-1);
		graphics.drawString(aString, tX-1, aY+1);
		graphics.drawString(aString, tX+1, aY+1);
		
		// -- もとの色のセット
		graphics.setColor(tPrevColor);
		
		// -- 中央に本来の文字列を表示
		graphics.drawString(aString, tX, aY);
	}

	// ---- フレーム付の文字列を表示(表示は白抜き)
	public void mDrawFrameStringRight(String aString, int aX, int aY, Color aFrameColor) {
		Color tPrevColor = graphics.getColor();
		FontMetrics fm = graphics.getFontMetrics();
		
		// -- 背景色セット
		graphics.setColor(aFrameColor);
		
		// -- 周辺４箇所にずらして描画
		graphics.drawString(aString, aX-fm.stringWidth(aString)-1, aY-1);
		graphics.drawString(aString, aX-fm.stringWidth(aString)+1, aY-1);
		graphics.drawString(aString, aX-fm.stringWidth(aString)-1, aY+1);
		graphics.drawString(aString, aX-fm.stringWidth(aString)+1, aY+1);
		
		// -- もとの色のセット
		graphics.setColor(tPrevColor);
		
		// -- 中央に本来の文字列を表示
		graphics.drawString(aString, aX-fm.stringWidth(aString), aY);
	}

	// ---- フレーム付の文字列を表示(表示は白抜き)
	public void mDrawFrameStringVertical(String aString, int aX, int aY, Color aFrameColor) {
		Color tPrevColor = graphics.getColor();
		FontMetrics fm;
		fm             = graphics.getFontMetrics();
		int lineHeight = fm.getAscent()+fm.getDescent();
		int tLeftShift = 0;
		// substring(i, i+1) takes one UTF-16 char, so a surrogate pair is split across two lines.
		for(int i = 0; i<aString.length(); i++) {
			if(tLeftShift < fm.stringWidth(aString.substring(i,i+1))) {
				tLeftShift = fm.stringWidth(aString.substring(i,i+1));
			}
		}		
		for(int i = 0; i<aString.length(); i++) {
			String tString = aString.substring(i,i+1);
			int tX = aX + tLeftShift/2 - fm.stringWidth(tString)/2;
			aY+=lineHeight;
			
			// -- 背景色セット
			graphics.setColor(aFrameColor);

			// -- 周辺４箇所にずらして描画
			graphics.drawString(tString, tX-1, aY-1);
			graphics.drawString(tString, tX+1, aY-1);
			graphics.drawString(tString, tX-1, aY+1);
			graphics.drawString(tString, tX+1, aY+1);

			// -- もとの色のセット
			graphics.setColor(tPrevColor);
			
			// -- 中央に本来の文字列を表示
			graphics.drawString(tString, tX, aY);
		}
		
	}

	// ---- リリーフ的な表示(表示は白抜き)
	public void mDrawRelief(String aString, int aX, int aY, Color aColorTL, Color aColorRD, Color aTextColor) {
		graphics.setColor(aColorRD);
		graphics.drawString(aString, aX-1, aY-1);
		graphics.setColor(aColorTL);
		graphics.drawString(aString, aX+1, aY+1);
		graphics.setColor(aTextColor);
		graphics.drawString(aString, aX, aY);
	}

	// ---- リリーフ的な表示(表示は白抜き)
	public void mDrawReliefCenter(String aString, int aEachScreenWidth, int aY, Color aColorTL, Color aColorRD, Color aTextColor) {
		FontMetrics fm = graphics.getFontMetrics();
		
		// -- 描画座標の算出
		int tX = (aEachScreenWidth/2 )-(fm.stringWidth(aString)/2);
		
		// -- 描画処理の実行
		graphics.setColor(aColorRD);
		graphics.drawString(aString, tX+1, aY+1);
		graphics.setColor(aColorTL);
		graphics.drawString(aString, tX-1, aY-1);
		graphics.setColor(aTextColor);
		graphics.drawString(aString, tX, aY);
	}

	// ---- リリーフ的な表示(表示は白抜き)
	public void mDrawReliefCenter(String aString, int aY, Color aColorTL, Color aColorRD, Color aTextColor) {
		FontMetrics fm = graphics.getFontMetrics();
		
		// -- 描画座標の算出
		int tX = (width/2)-(fm.stringWidth(aString)/2);
		
		// -- 描画処理の実行
		graphics.setColor(aColorTL);
		graphics.drawString(aString, tX-1, aY-1);
		graphics.setColor(aColorRD);
		graphics.drawString(aString, tX+1, aY+1);
		graphics.setColor(aTextColor);
		graphics.drawString(aString, tX, aY);
	}

	// ---- 指定オフセット分ずらした影付き文字列
	public void mDrawShadowString(String aString, int aX, int aY, int aOffsetX, int aOffsetY, Color aTextColor, Color aShadowColor) {
		graphics.setColor(aShadowColor);
		graphics.drawString(aString, aX+aOffsetX, aY+aOffsetY);
		graphics.setColor(aTextColor);
		graphics.drawString(aString, aX, aY);
	}

	// ---- 指定オフセット分ずらした影付き文字列
	public void mDrawShadowStringCenter(String aString, int aEachScreenWidth, int aY, int aOffsetX, int aOffsetY, Color aTextColor, Color aShadowColor) {
		FontMetrics fm = graphics.getFontMetrics();
		graphics.setColor(aShadowColor);
		graphics.drawString(aString, aEachScreenWidth/2-fm.stringWidth(aString)/2+aOffsetX, aY+aOffsetY);
		graphics.setColor(aTextColor);
		graphics.drawString(aString, aEachScreenWidth/2-fm.stringWidth(aString)/2, aY);
	}

	// ---- 指定オフセット分ずらした影付き文字列
	public void mDrawShadowStringCenter(String aString, int aY, int aOffsetX, int aOffsetY, Color aTextColor, Color aShadowColor) {
		FontMetrics fm = graphics.getFontMetrics();
		graphics.setColor(aShadowColor);
		graphics.drawString(aString, width/2-fm.stringWidth(aString)/2+aOffsetX, aY+aOffsetY);
		graphics.setColor(aTextColor);
		graphics.drawString(aString, width/2-fm.stringWidth(aString)/2, aY);
	}

	// ---- 中央揃えで文字列を表示
	public void mDrawStringCenter(String aString, int aY) {
		FontMetrics fm = graphics.getFontMetrics();
		graphics.drawString(aString, width/2-fm.stringWidth(aString)/2, aY);
	}

	// ---- 指定のX座標を中心にして文字列を表示
	public void mDrawStringCenter(String aString, int aX, int aY) {
		FontMetrics fm = graphics.getFontMetrics();
		graphics.drawString(aString, aX-fm.stringWidth(aString)/2, aY);
	}

	// ---- 描画範囲幅指定(画面幅以外を考慮して、幅も変えれるように)
	public void mDrawStringCenter(String aString, int aX, int aY, int aEachScreenWidth) {
		FontMetrics fm = graphics.getFontMetrics();
		graphics.drawString(aString, aX+aEachScreenWidth/2-fm.stringWidth(aString)/2, aY);
	}

	// ---- 右端ぞろえで表示を行う
	public void mDrawStringRight(String aString, int aX, int aY) {
		FontMetrics fm = graphics.getFontMetrics();
		graphics.drawString(aString, aX-fm.stringWidth(aString), aY);
	}

	// ---- 文字の配置を縦にして表示する
	public void mDrawStringVertical(String aString, int aX, int aY) {
		Color tPrevColor = graphics.getColor();
		FontMetrics fm;
		fm = graphics.getFontMetrics();
		int lineHeight = fm.getAscent()+fm.getDescent();
		int tLeftShift = 0;
		for(int i = 0; i<aString.length(); i++) {
			if(tLeftShift < fm.stringWidth(aString.substring(i,i+1))) {
				tLeftShift = fm.stringWidth(aString.substring(i,i+1));
			}
		}
		for(int i = 0; i<aString.length(); i++) {
			String tString = aString.substring(i,i+1);
			int tX = aX + tLeftShift/2 - fm.stringWidth(tString)/2;
			aY+=lineHeight;
			graphics.setColor(tPrevColor);
			
			// -- 中央に本来の文字列を表示
			graphics.drawString(tString, tX, aY);
		}
		
	}

	// ---- 文字の配置を縦にして、中央ぞろえで表示する
	public void mDrawStringVerticalCenter(String aString, int aY) {
		Color tPrevColor = graphics.getColor();
		FontMetrics fm;
		fm = graphics.getFontMetrics();
		int lineHeight = fm.getAscent()+fm.getDescent();
		int tLeftShift = 0;
		for(int i = 0; i<aString.length(); i++) {
			if(tLeftShift < fm.stringWidth(aString.substring(i,i+1))) {
				tLeftShift = fm.stringWidth(aString.substring(i,i+1));
			}
		}
		// Places the column so its middle is at the horizontal centre; e.g. width 640 and a
		// 12-pixel column give 314.
		int aX = width/2-tLeftShift/2;
		for(int i = 0; i<aString.length(); i++) {
			String tString = aString.substring(i,i+1);
			int tX = aX + tLeftShift/2 - fm.stringWidth(tString)/2;
			aY+=lineHeight;
			graphics.setColor(tPrevColor);
			
			// -- 中央に本来の文字列を表示
			graphics.drawString(tString, tX, aY);
		}
		
	}
}
