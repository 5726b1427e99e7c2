// Stand-in for the Facebook SDK's login request (com.facebook.login.LoginClient.Request; facebook-login
// is not in this build) that app/provider/DeviceAuthClickCopy hands back to its dialog.
package dialogs;

public final class DialogRequest {
}
