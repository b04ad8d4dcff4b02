// Stand-in for rxdownload3 (zlc.season.rxdownload3.core.Failed), which no registry serves: the status sent when the
// download fails, with the cause.
package zlc.season.rxdownload3.core;

public class Failed extends Status {
    private final Throwable throwable;

    public Failed(Status status, Throwable throwable) {
        super(status);
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
