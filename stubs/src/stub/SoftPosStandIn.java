// Stand-in for the external 2can SoftPOS app, a device program that takes card payments: under
// Robolectric it makes the app's payment intent ("com.tap2go.softpos.acceptpayment") resolvable
// and answers the payment request the app started for result as the installed app would
// (RESULT_OK, echoing ExtID), or, at a test's own call to decline(), as declined (RESULT_CANCELED).
// Without install(), and with checkActivities(true), the intent does not resolve: the SoftPOS app
// is not installed.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public final class SoftPosStandIn {
    public static final String ACTION = "com.tap2go.softpos.acceptpayment";

    /** Installs the SoftPOS app on the Robolectric device: its payment intent resolves. */
    public static void install() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.tap2go.softpos";
        info.activityInfo.name = "com.tap2go.softpos.AcceptPaymentActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(ACTION), info);
    }

    /** Answers the payment request the activity started last as paid; returns that request. */
    public static Intent pay(Activity activity) {
        return answer(activity, Activity.RESULT_OK);
    }

    /** Answers the payment request the activity started last as declined; returns that request. */
    public static Intent decline(Activity activity) {
        return answer(activity, Activity.RESULT_CANCELED);
    }

    private static Intent answer(Activity activity, int resultCode) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent().putExtra("ExtID", request.intent.getStringExtra("ExtID"));
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        return request.intent;
    }
}
