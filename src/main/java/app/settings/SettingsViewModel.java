/*
 * Reads the repository's profile once at construction and copies out the email, tax number, tax
 * system and store list, replacing each missing value with a default. Store selection lives in
 * selectedStore, seeded from the repository's current store, and in saveEnabled, which stays unset
 * until the fragment's picker writes it. Each is exposed as read-only LiveData. save launches a
 * coroutine on this view model that persists whichever store is selected and then posts a success
 * message resource through messageRes.
 */
package app.settings;

import androidx.lifecycle.LiveData;

import com.tortedor.e_kass.data.dto.ProfileData;
import com.tortedor.e_kass.data.dto.Store;
import com.tortedor.e_kass.data.model.Sno;
import com.tortedor.e_kass.data.model.SnoKt;

import kotlinx.coroutines.Job;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.BaseViewModel2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SettingsViewModel extends BaseViewModel2 {
    public final String email;

    public final String taxNumber;

    public final Sno taxSystem;

    public final List<Store> stores;

    /**
     * Written by the fragment's store picker, read by save and observed by the fragment.
     */
    public final MutableLiveData<Store> selectedStore;

    public final LiveData<Store> selectedStoreLive;

    /**
     * Created without an initial value, so observers are not notified until the picker sets it.
     */
    public final MutableLiveData<Boolean> saveEnabled;

    public final LiveData<Boolean> saveEnabledLive;

    public SettingsViewModel() {
        // Email, tax number and tax system are captured once here, so later profile changes in the
        // repository do not reach these final fields.
        ProfileData profile = getRepository().profile;
        String firmEmail;
        if (profile == null) {
            firmEmail = null;
        } else {
            firmEmail = profile.getFirmEmail();
        }
        // A missing profile or field gives an empty string, so the fragment never passes null text
        // for these views.
        if (firmEmail == null) {
            firmEmail = "";
        }
        this.email = firmEmail;
        String taxIdentity;
        if (profile == null) {
            taxIdentity = null;
        } else {
            taxIdentity = profile.getTaxIdentity();
        }
        if (taxIdentity == null) {
            taxIdentity = "";
        }
        this.taxNumber = taxIdentity;
        String taxVariant;
        Sno sno;
        if (profile == null) {
            taxVariant = null;
        } else {
            taxVariant = profile.getTaxVariant();
        }
        // Falls back to USN_INCOME both when the variant is absent and when sno returns null for
        // it.
        if (taxVariant != null) {
            sno = SnoKt.sno(taxVariant);
        } else {
            sno = null;
        }
        if (sno == null) {
            sno = Sno.USN_INCOME;
        }
        this.taxSystem = sno;
        List stores;
        if (profile == null) {
            stores = null;
        } else {
            stores = profile.getStores();
        }
        if (stores == null) {
            // EmptyList keeps stores non-null for the picker dialog.
            stores = EmptyList.INSTANCE;
        }
        this.stores = stores;
        // Seeded from the repository so the screen opens showing the currently saved store.
        this.selectedStore = new MutableLiveData<Store>(getRepository().store);
        this.selectedStoreLive = this.selectedStore;
        this.saveEnabled = new MutableLiveData<Boolean>();
        this.saveEnabledLive = this.saveEnabled;
    }

    /**
     * Saves the selected store to the session and then posts the success message. Both invoke and
     * invokeSuspend do this. Returns the Job from launch.
     */
    public final Job save() {
        @DebugMetadata(c = "com.tortedor.e_kass.screens.settings.SettingsViewModel$save$1", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
        final class SaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public Object invoke(Object scope, Object continuation) {
                SettingsViewModel viewModel = SettingsViewModel.this;
                Store store = viewModel.selectedStoreLive.getValue();
                // With nothing selected, save neither stores anything nor posts a message.
                if (store != null) {
                    viewModel.getRepository().saveStore(store);
                    // The message is posted only after saveStore returns, so it is not shown if
                    // saving throws.
                    viewModel.messageRes.setValue(com.tortedor.e_kass.R.string.fragment_settings_saved_success);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // A failed resume result is rethrown before any work is done.
                ResultKt.throwOnFailure(result);
                Store store = SettingsViewModel.this.selectedStoreLive.getValue();
                if (store != null) {
                    SettingsViewModel.this.getRepository().saveStore(store);
                    SettingsViewModel.this.messageRes.setValue(com.tortedor.e_kass.R.string.fragment_settings_saved_success);
                }
                return Unit.INSTANCE;
            }

            public SaveCoroutine(Continuation<? super SaveCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Each start gets a fresh instance tied to the given continuation, and the value
                // argument is not used.
                return (Continuation<Unit>) (Continuation) new SaveCoroutine((Continuation) continuation);
            }
        }
        // This view model is the scope. The default start schedules the body right away, and the
        // returned Job can be used to cancel or join it.
        return BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCoroutine(null));
    }

}
