// Stand-in for the AIDL callback interface of Play Core's review / update service (obfuscated in the
// library) that app/flow/BaseCallHandler implements.
package app.flow;

import android.os.IInterface;

public interface CallHandler extends IInterface {
}
