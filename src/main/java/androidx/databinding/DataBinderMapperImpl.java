/*
 * The mapper the data-binding compiler generates for the app (no such compiler runs here): it joins
 * the app's own mapper and, through it, its dependencies.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.zoho.accounts.lannovo.DataBinderMapperImpl());
    }
}
