// Stand-in for IronSource's com.ironsource.mediationsdk.logger.IronSourceError, under the name the
// app's code uses (d.h.d.r1.c).
package d.h.d.r1;

public class c {
    public final int errorCode;
    public final String errorMessage;

    public c(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
