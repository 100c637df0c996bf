// Stand-in for the data-binding mapper of the equalizer library module (com.equ.equalizer), which is
// not available. None of that module's layouts is inflated through data binding in this app, so it
// maps no layout.
package com.equ.equalizer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Always null here, unlike a generated mapper, which names each BR id it knows.
        return null;
    }
}
