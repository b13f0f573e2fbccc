/*
 * Measures wall-clock milliseconds from start() or the previous stop() to the next stop(),
 * printing them unless verbose is 0.
 */
import java.util.Date;

public class StopWatch {
  	public StopWatch() {
    	verbose =1;
	}
    Date startTime   = new Date();
    int verbose;
    public StopWatch( int aVerbose) {
    	verbose=aVerbose;
    }
    public void start() {
        startTime = new Date();
    }
    public double stop(String aMessage) {
      double watched = ( new Date() ).getTime() - startTime.getTime();
      if(verbose!=0) {
      	System.out.println(aMessage+" = "+watched);
      }
      startTime = new Date();
      return watched;
    }
}
