package app.util;

import app.core.HashCombiner;

import functions.Operation;

import app.paywall.HashUtils;

/**
 * apply always throws whatever HashUtils.i returns for t.
 */
public final class ComponentRegistrarB implements Operation {

  public static final ComponentRegistrarB INSTANCE = new ComponentRegistrarB();

  @Override
  public final void apply(Object t, Object u) {
    throw HashUtils.i(t);
  }

  static {
    // Loading this class passes ClickHandler values 1, 2 and 3 for FocusChangeHandler through
    // HashCombiner.
    HashCombiner.z(
        HashCombiner.u(FocusChangeHandler.class, new ClickHandler(1, ServerError.DEFAULT)));
    HashCombiner.z(
        HashCombiner.u(FocusChangeHandler.class, new ClickHandler(2, ServerError.DEFAULT)));
    HashCombiner.z(
        HashCombiner.u(FocusChangeHandler.class, new ClickHandler(3, ServerError.DEFAULT)));
  }
}
