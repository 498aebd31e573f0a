/*
 * Converts loader input into another form, chosen by the kind given at construction. A byte array
 * becomes a ByteBuffer, a file path Uri a File, and an HttpUrl its string. A resource id or a
 * named android.resource Uri becomes a numeric android.resource Uri, and other input is parsed
 * from a String into a Uri. A null result means the input does not fit that kind, and every
 * Throwable raised inside map, checked ones included, is rethrown unchanged.
 */
package uri.mapping;

import app.db.query.Strings;

import kotlin.jvm.internal.Intrinsics;

import loading.LoadOptions;

import imaging.UriChecks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import okhttp3.HttpUrl;

import kotlin.collections.CollectionsKt;

public final class UriMapper {

  public final int kind;

   public UriMapper(int kind) {
       this.kind = kind;
   }

   public final Object map(Object data, LoadOptions options){
     try {
      Object object=null;
       switch (kind){
           case 0:
               // wrap shares the array rather than copying it, so later writes to the array show
               // through the buffer.
               object= ByteBuffer.wrap((byte[]) data);
               break;
           case 1:
               Uri uri= (Uri) data;
               if (UriChecks.isAssetUri(uri)) {
                   object= null;
               } else {
                   String scheme=uri.getScheme();
                   // Only a missing scheme or "file" goes on; content, http and other schemes give
                   // null.
                   if(scheme!=null && !scheme.equals("file")){
                       object= null;
                   }else{
                       String uriPath=uri.getPath();
                       if (uriPath==null){
                           uriPath="";}
                       // The path must be absolute and have at least one segment, so a path of "/"
                       // alone gives null.
                       if (!Strings.startsWith(uriPath, '/'))
                           object= null;
                       else {
                           String firstSegment=(String) CollectionsKt.firstOrNull(uri.getPathSegments());
                           if(firstSegment==null){
                               object= null;
                           }else{
                               String p1=uri.getScheme();
                               // Reached only with no scheme or "file": a schemeless Uri such as
                               // "/sdcard/a.jpg" becomes a File from its full string, while a file
                               // Uri uses only its path.
                               if(!Intrinsics.areEqual(p1,"file")){
                                   object= new File(uri.toString());
                               }else{
                                   String path=uri.getPath();
                                   if(path!=null){
                                       object= new File(path);
                                   }else{
                                       object= null;
                                   }
                               }
                           }
                       }
                   }
               }
               break;
           case 2:
               object= ((HttpUrl) data).toString();
               break;
           case 3:
               Context context= options.context;
               int resourceId= ((Number) data).intValue();
               try {
                   if (context.getResources().getResourceEntryName(resourceId) != null) {
                       object = Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceId);
                       Intrinsics.checkNotNullExpressionValue(object, "parse(this)");
                   } else {
                       object = null;
                   }
               } catch (Resources.NotFoundException e) {
                   object = null;
               }
               break;
           case 4:
               Uri u = (Uri) data;
               if(!Intrinsics.areEqual(u.getScheme(),"android.resource")){
                   object= null;
               }else{
                   String auth= u.getAuthority();
                   if(auth==null || Strings.isBlank(auth)){
                       object= null;
                   }else if(u.getPathSegments().size()!=2){
                       object= null;
                   }else{
                       String pkg= u.getAuthority();
                       if(pkg==null) pkg="";
                       PackageManager pm= options.context.getPackageManager();
                       // An unknown package makes this throw PackageManager.NameNotFoundException,
                       // which leaves map through sneakyThrow.
                       Resources resources=pm.getResourcesForApplication(pkg);
                       List<String> mx= u.getPathSegments();
                       String type= (String) mx.get(0);
                       String name= (String) mx.get(1);
                       int resId= resources.getIdentifier(name,type,pkg);
                       // getIdentifier returns 0 when the package has no resource of that type and
                       // name.
                       if (resId == 0) {
                           throw new IllegalStateException(("Invalid android.resource URI: " + u).toString());
                       }
                       Uri v= Uri.parse("android.resource://" + pkg + "/" + resId);
                       Intrinsics.checkNotNullExpressionValue(v, "parse(this)");
                       object= v;
                   }
               }
               break;
           default:
               uri= Uri.parse((String) data);
               Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
               object = uri;
       }
       return object;
     } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
     }
   }

   // Rethrows any exception, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       // Generic erasure makes the cast to T unchecked, so the original Throwable is thrown
       // unchanged and no ClassCastException occurs.
       throw (T) thrown;
   }
}
