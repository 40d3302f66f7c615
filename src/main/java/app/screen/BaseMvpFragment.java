/*
 * Base for Moxy fragments that, every time a view is created, creates a BottomAppBarFabController,
 * binds it to the host activity and has it show the bottom app bar and FAB, then leaves view
 * creation to the superclass.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import moxy.MvpAppCompatFragment;

import app.freetrial.BottomAppBarFabController;

public abstract class BaseMvpFragment extends MvpAppCompatFragment {
    protected BottomAppBarFabController presenter;

    /**
     * Subclasses may override; each call replaces the previous controller instance.
     */
    protected void initPresenter() {
        presenter = new BottomAppBarFabController();
        presenter.bindViews(requireActivity());
        presenter.showBottomAppBarAndFab();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before super so the controller is set up while the fragment is attached, which
        // requireActivity needs.
        initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
