/*
 * Composable layout node that hosts content under a modifier, plus helpers that store a
 * ViewTreeOwner as a view tag and find it by walking up the view parents. ComposeTaggedContent
 * keeps the restart-group order: start the group, compute the changed bits, then either emit the
 * node and run content or skip to the group end. It then ends the group and registers a restart
 * lambda.
 */
package app.paywall;

import android.view.View;
import android.view.ViewParent;

import app.vault.dispatch.LayoutModifiers;
import androidx.compose.ui.Modifier;
import app.shared.RestartLambda;
import functions.Content;
import app.paywall.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import layout.DefaultMeasurePolicy;
import nodes.NodeConstructor;
import nodes.NodeSetter;
import nodes.UiNodeSetters;
import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.LocalsMap;
import runtime.RestartScope;
import runtime.Updater;
import viewtree.ViewTreeOwner;

public abstract class ViewLifecycleTags {
   public static final void ComposeTaggedContent(Modifier modifier, Content content, ComposeContext composer, int flags) {
      ComposeContextImpl composerImpl = (ComposeContextImpl)composer;
      composerImpl.startRestartGroup(-2105228848);
      // The modifier's change state is 4 when changed and 2 otherwise, then merged with the
      // caller's flags.
      int dirty;
      if(composerImpl.changed(modifier)) {
         dirty = 4;
      } else {
         dirty = 2;
      }

      dirty = dirty | flags;
      boolean shouldRun;
      // The body is skipped only when the masked bits equal 18. For example, an unchanged modifier
      // (2) with flags 16 gives 18, so the body can be skipped; a changed modifier (4) with flags
      // 16 gives 16, so it runs.
      if((dirty & 19) != 18) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      if(composerImpl.shouldExecute(dirty & 1, shouldRun)) {
         DefaultMeasurePolicy measurePolicy = DefaultMeasurePolicy.INSTANCE;
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         LocalsMap locals = composerImpl.currentLocals();
         Modifier materialized = LayoutModifiers.materialize(modifier, composerImpl);
         NodeConstructor constructor = UiNodeSetters.constructor;
         composerImpl.startNode();
         // A new node is created while inserting; otherwise the existing node is reused.
         if(composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }

         Updater.set(UiNodeSetters.setMeasurePolicy, measurePolicy, composerImpl);
         Updater.set(UiNodeSetters.setLocals, locals, composerImpl);
         NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
         // The key hash is written only on insertion or when the remembered value differs, which
         // avoids redundant updates.
         if(composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
            HashUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
         }

         // The modifier is set before content runs, so children compose under the materialized
         // modifier.
         Updater.set(UiNodeSetters.setModifier, materialized, composerImpl);
         content.invoke(composerImpl, Integer.valueOf(6));
         // endNode must pair with the startNode above, or the composer's node stack is unbalanced.
         composerImpl.endNode(true);
      } else {
         // Nothing changed, so the node and its content keep their previous state.
         composerImpl.skipToGroupEnd();
      }

      RestartScope scope = composerImpl.endRestartGroup();
      if(scope != null) {
         // The restart lambda captures the same modifier, content and flags, so recomposition
         // calls this function again with them.
         scope.block = new RestartLambda(modifier, content, flags, 18);
      }

   }

   // walks up the view parents until one carries the owner tag
   public static final ViewTreeOwner findTaggedAncestor(View view) {
      // The search starts with the view itself and returns the nearest owner. It stops with null
      // at a parent that is not a View or when there is no parent.
      while(view != null) {
         Object tag = view.getTag(2131363908);
         ViewTreeOwner tagged;
         if(tag instanceof ViewTreeOwner) {
            tagged = (ViewTreeOwner)tag;
         } else {
            tagged = null;
         }

         if(tagged != null) {
            return tagged;
         }

         ViewParent parent = ViewHierarchy.getParent(view);
         if(parent instanceof View) {
            view = (View)parent;
            continue;
         }

         view = null;
      }

      return null;
   }

   public static final void setViewTag(View view, ViewTreeOwner tag) {
      // Uses the same tag key that findTaggedAncestor reads, so this view and its descendants
      // resolve to this owner unless a closer view carries its own tag.
      view.setTag(2131363908, tag);
   }
}
