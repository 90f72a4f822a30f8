/*
 * Reads and writes the login token, a per-install id and the user's email in a private
 * SharedPreferences file named after the app package. The string getters return "" instead of
 * null, and getUuid creates the id on first use.
 */
package app.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortedor.e_kass.data.dto.PaymentTypeDto;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class UserPreferences {
    public final SharedPreferences prefs;
    // Card payment types of the current store, filled by Repository.loadPaymentTypes.
    public List<PaymentTypeDto> cardTypes = Collections.emptyList();

    public UserPreferences(Context context) {
        // The file is named after the package plus "_preferences".
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public String getToken() {
        String string = this.prefs.getString("token", "");
        return string == null ? "" : string;
    }

    /**
     * Returns the stored id, or generates a random UUID when none is stored. The value is written
     * back on every call through apply, which saves asynchronously, so later calls return the same
     * id.
     */
    public String getUuid() {
        String uuid = this.prefs.getString("uuid", "");
        if (uuid == null) {
            uuid = "";
        }
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
        }
        this.prefs.edit().putString("uuid", uuid).apply();
        return uuid;
    }

    public void saveToken(String value) {
        this.prefs.edit().putString("token", value).apply();
    }

    public String getUserEmail() {
        String string = this.prefs.getString("user_email", "");
        return string == null ? "" : string;
    }
}
