package com.zoho.searchsdk.adapters;

import android.content.Context;

import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Factory class to return the ResultsAdapter class specific to each service
 */
public class SearchResultsAdapterFactory {

  /**
   * The fully qualified class name is used as the log tag.
   */
  private static final String LOG_TAG = SearchResultsAdapterFactory.class.getName();

  /**
   * This method returns a ResultsAdapter class specific to each service
   * It uses Reflection for creating an instance of the ResultsAdapter class specific to each service
   * It gets the class name of the ResultsAdapter from the service object
   *
   * @param context - Context of the calling activity
   * @param serviceType - ServiceType for which the result is being displayed
   * @param originalSearchQuery - The original search text that was entered
   * @param resultViewModels - List of ViewModels for each search result item
   * @return the adapter instance, or null if it could not be created
   */
  public static AbstractResultsAdapter getAdapterForService(Context context, String serviceType, String originalSearchQuery, List<ResultViewModel> resultViewModels) {
    if (serviceType == null) {
      return null;
    }
    try {
      // The adapter class name comes from the service's configuration. If getServiceObject returns
      // null, a NullPointerException is thrown here, and it is not caught below.
      String className = ZOSServiceUtil.getServiceObject(serviceType).getResultsAdapterClass();
      if (DataUtil.isValid(className)) {
        Class<?> responseClass = Class.forName(className);
        // The adapter class must have a public constructor taking (Context, String, String, List),
        // the same shape as the result adapters above.
        Constructor<?> constructor = responseClass.getConstructor(Context.class, String.class, String.class, List.class);
        // The service type is passed in the constructor's second slot, which the adapters call
        // geoDomain.
        return (AbstractResultsAdapter) constructor.newInstance(context, serviceType, originalSearchQuery, resultViewModels);
      }
    } catch (ClassNotFoundException e) {
      ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
    } catch (NoSuchMethodException e) {
      ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
    } catch (InstantiationException e) {
      ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
    } catch (IllegalAccessException e) {
      ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
    } catch (InvocationTargetException e) {
      ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
    }
    // Returns null when there is no class name or when reflection fails, so callers must handle
    // null.
    return null;
  }
}
