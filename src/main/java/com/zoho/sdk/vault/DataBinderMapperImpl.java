package com.zoho.sdk.vault;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The vault SDK's data-binding mapper. The SDK has no binding layouts of its own, so every lookup
 * misses and the app's mapper goes on to the other mappers; only the base adapters are passed on as
 * a dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding b(View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding c(View[] views, int layoutId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
