package com.velraria.guidepost.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velraria.guidepost.R;
import com.velraria.guidepost.adapter.PropertySelectionAdapter;
import com.velraria.guidepost.databinding.LayoutBottomsheetBinding;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.extras.RLCallback;
import com.velraria.guidepost.model.Property;

import java.util.List;

/**
 * Bottom sheet listing properties. The chosen one goes to the callback and the sheet closes.
 */
public class PropertyBottomDialogFragment extends BottomSheetDialogFragment {

    private LayoutBottomsheetBinding binding;
    private Application app;
    private List<Property> propertyList;
    private RLCallback<Property> callback;

    public PropertyBottomDialogFragment() {
        // Used by the fragment manager when it recreates the sheet
    }

    public PropertyBottomDialogFragment(Application app, List<Property> propertyList, RLCallback<Property> callback) {
        this.callback = callback;
        this.app = app;
        this.propertyList = propertyList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated sheet has no list or callback, so it closes; the recreated dashboard opens a
        // new one for several properties, and a tap on the location opens one again.
        if (callback == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_bottomsheet, container, false);
        setup();
        return binding.getRoot();
    }

    private void setup() {
        // The adapter gets this fragment so that tapping a row can call selectProperty.
        PropertySelectionAdapter selectionAdapter = new PropertySelectionAdapter(app, this, propertyList);
        binding.rvLanguages.setAdapter(selectionAdapter);
    }

    /**
     * The callback runs before dismiss(), so it receives the property while the sheet is still
     * attached.
     */
    public void selectProperty(Property property) {
        callback.callbackCall(property);
        dismiss();
    }

}
