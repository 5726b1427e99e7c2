// Stand-in for Play Core's DeathRecipient wrapper (obfuscated in the library) that app/flow/UnbindTask
// reads: the service client it watches.
package ipc;

public final class ClientHolder {
    public final Object client;

    public ClientHolder(Object client) {
        this.client = client;
    }
}
