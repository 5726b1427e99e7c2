// Stand-in for Play Core's remote-call task (obfuscated in the library) that app/flow/ConnectTask hands
// to the service connection: a CallbackTask that runs once the service is bound.
package remote;

import app.flow.CallbackTask;

public abstract class RemoteCall extends CallbackTask {
}
