/*
 * Observable state of the templates screen.
 */
package app.templates;

import androidx.lifecycle.LiveData;

import com.tortedor.e_kass.data.dto.TemplateDto;

import app.base.BaseViewModel2;
import app.base.SingleEventLiveData;

import java.util.List;

public final class TemplatesViewModel extends BaseViewModel2 {

    /**
     * The repository's own LiveData, so repository updates reach observers directly.
     */
    public final LiveData<List<TemplateDto>> templates = getRepository().templates;

    public final SingleEventLiveData<Boolean> loading = new SingleEventLiveData<>();

    /**
     * Same object as loading, exposed as plain LiveData under another name.
     */
    public final LiveData<Boolean> refreshing = loading;   // show/hide swipe-refresh animation
}
