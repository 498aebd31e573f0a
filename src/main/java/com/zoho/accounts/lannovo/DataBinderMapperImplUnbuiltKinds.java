package com.zoho.accounts.lannovo;

import app.databinding.DetailScreenBinding;
import app.databinding.ItemDetailBinding2;

/** Kinds of DataBinderMapperImpl that no code in the app builds: the tablet layouts of fragment_zoho_auth
 * (layout-sw600dp*, absent from the app's res, so their tags never reach the mapper). They stay out of the build (README). */
final class DataBinderMapperImplUnbuiltKinds {
    Object invoke(int kind, android.view.View view, String tag) {
        switch (kind) {
        case  38: {
          if("layout-sw600dp/fragment_zoho_auth_0".equals(tag)) {
            return new ItemDetailBinding2(view);
          }
          if("layout-sw600dp-land/fragment_zoho_auth_0".equals(tag)) {
            return new DetailScreenBinding(view);
          }
        }
        }
        return null;
    }
}
