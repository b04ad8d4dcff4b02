// Stand-in for rxdownload3 (zlc.season.rxdownload3.core.Succeed), which no registry serves: the status sent once
// the file is saved.
package zlc.season.rxdownload3.core;

public class Succeed extends Status {
    public Succeed(Status status) {
        super(status);
    }
}
