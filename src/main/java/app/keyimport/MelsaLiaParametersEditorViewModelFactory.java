/*
 * Builds the parameters editor view model from six values fixed when the factory is constructed:
 * the initial credentials username and password, an initial MelsaLia password, an is-default flag,
 * the MelsaLia username and its local id. create copies these into each new view model, so every
 * view model from one factory starts from the same values.
 */
package app.keyimport;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.keyselector.domain.MelsaLiaParametersEditorViewModel;

public final class MelsaLiaParametersEditorViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final String initCredentialsPassword;
    private final String initCredentialsUsername;
    private final boolean initIsDefault;
    /**
     * Unlike the other three strings, this one is not null-checked, so it may be null and is
     * passed on as is.
     */
    private final String initMelsaLiaPassword;
    private final long melsaLiaLocalId;
    private final String melsaLiaUsername;

    /**
     * This extra constructor ignores its marker argument and delegates to the six-argument
     * constructor.
     */
    public /* synthetic */ MelsaLiaParametersEditorViewModelFactory(String initCredentialsUsername, String initCredentialsPassword, String initMelsaLiaPassword, boolean initIsDefault, String melsaLiaUsername, long melsaLiaLocalId, DefaultConstructorMarker defaultConstructorMarker) {
        this(initCredentialsUsername, initCredentialsPassword, initMelsaLiaPassword, initIsDefault, melsaLiaUsername, melsaLiaLocalId);
    }

    public MelsaLiaParametersEditorViewModelFactory(String initCredentialsUsername, String initCredentialsPassword, String initMelsaLiaPassword, boolean initIsDefault, String melsaLiaUsername, long melsaLiaLocalId) {
        Intrinsics.checkNotNullParameter(initCredentialsUsername, "initCredentialsUsername");
        Intrinsics.checkNotNullParameter(initCredentialsPassword, "initCredentialsPassword");
        Intrinsics.checkNotNullParameter(melsaLiaUsername, "melsaLiaUsername");
        this.initCredentialsUsername = initCredentialsUsername;
        this.initCredentialsPassword = initCredentialsPassword;
        this.initMelsaLiaPassword = initMelsaLiaPassword;
        this.initIsDefault = initIsDefault;
        this.melsaLiaUsername = melsaLiaUsername;
        this.melsaLiaLocalId = melsaLiaLocalId;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The check passes for the editor class or any of its supertypes, such as ViewModel.class;
        // any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(MelsaLiaParametersEditorViewModel.class)) {
            return new MelsaLiaParametersEditorViewModel(this.initCredentialsUsername, this.initCredentialsPassword, this.initMelsaLiaPassword, this.initIsDefault, this.melsaLiaUsername, this.melsaLiaLocalId, null);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
    }
}
