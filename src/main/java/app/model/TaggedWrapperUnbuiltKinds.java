package app.model;

/*
 * First-commit lines that were taken out of TaggedWrapper with nothing in their place (kinds 7, 22, 17, 21,
 * 15, 10, 25, 23 and 24 among them, with the members and imports that went with them). No build needs them:
 * they stand here unchanged, in their order, each under the first-commit line range it came from, and stay out
 * of the build (build/excludes.txt, README).
 */
// TaggedWrapper.java, first-commit lines 18-34
import app.account.LoaderFactory;
import app.account.LoaderPool;
import app.account.LoaderRegistry;
import app.account.ModelLoader;
import app.account.PooledLoader;
import app.account.ResourceLoader;
import app.account.UriFetcherFactory;
import app.account.UriLoader;
import app.adapter.CallbackAdapter;
import app.api.ApiResult;
import app.api.StatusException;
import app.applock.AppLockSwitchListener;
import app.applock.Snapshot;
import app.callbacks.BrowserInfo;
import app.click.ClickHandler;
import app.collection.KeyedIdBatch;
import app.composition.CompositionErrors;
// TaggedWrapper.java, first-commit lines 36-44
import app.coords.CoordinateMapper;
import app.coroutines.CoroutineBuilders;
import app.coroutines.UnknownEnumException;
import app.crypto.EngineFactory;
import app.crypto.EngineWrapper;
import app.crypto.ProviderLookup;
import app.delegate.PanelState;
import app.delegate.WindowDelegate;
import app.device.DeviceDetails2;
// TaggedWrapper.java, first-commit lines 50-69
import app.image.RequestListener;
import app.insets.InsetsControllerApi26;
import app.insets.InsetsControllerApi30;
import app.insets.InsetsControllerApi35;
import app.insets.InsetsControllerBase;
import app.insets.InsetsListener;
import app.insets.WindowInsetsData;
import app.lang.Outcome;
import app.lang.Unit;
import app.layout.FocusObserver;
import app.layout.ItemLambda2;
import app.layout.NodeDepthSet;
import app.loaders.OptionsLoader;
import app.logging.ContextMapAdapter;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.options.OptionSet;
import app.pointer.PointerChange;
import app.pointer.PointerEvent;
import app.pointer.PointerState;
// TaggedWrapper.java, first-commit lines 71-92
import app.scan.ScanDetails;
import app.scan.ScanMetadata;
import app.sheet.EdgeInsetsCallback;
import app.sheet.ThemedDialog;
import app.slots.Slot;
import app.snapshot.NodeSnapshot;
import app.source.DataSource;
import app.ui.UiErrors;
import app.vector.ObjectVector;
import app.widget.ViewCommand;
import barcode.BarcodeResult;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.Window;
// TaggedWrapper.java, first-commit lines 95-98
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
// TaggedWrapper.java, first-commit lines 100-103
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
// TaggedWrapper.java, first-commit lines 105-107
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import com.google.android.gms.tasks.TaskCompletionSource;
// TaggedWrapper.java, first-commit lines 146-170
        switch (type) {
            case 7: target = new KeyedIdBatch(null); break;
            case 22: target = new LoaderPool(7); break;
            case 17: {
                RetainedValues valuesHolder = new RetainedValues();
                target = valuesHolder;
                // The store is prepared only when no release is pending. Entering a second time
                // while it already holds retained values raises the illegal-state error before
                // anything is released.
                if (!valuesHolder.pendingRelease) {
                    if (valuesHolder.hasRetained) {
                        CompositionErrors.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to " + "install the same store multiple times or into two compositions?");
                    }
                    // Earlier values are released before the flag is set, so the store begins
                    // empty once it is marked as retained.
                    valuesHolder.releaseAll();
                    valuesHolder.hasRetained = true;
                }
                break;
            }
            // The ThreadLocal made here is never stored; the target is a different instance.
            case 21: new ThreadLocal(); target = new org.slf4j.helpers.a_2(); break;
            case 15: target = new NodeDepthSet(FocusObserver.DEFAULT); break;
            case 10: target = new ObjectVector(new Slot[16]); break;
            case 25: target = new OptionSet(23); break;
// TaggedWrapper.java, first-commit lines 172-342
        }
    }

    public TaggedWrapper(View view, Window window) {
        // Picks the insets controller implementation for the running API level
        this.type = 18;
        CallbackAdapter adapter = new CallbackAdapter(view);
        // Thresholds are checked from the highest down, so each level gets the newest controller
        // it supports. For example, API 33 gets the Api30 controller and API 25 gets the base
        // controller.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            target = new InsetsControllerApi35(window, adapter);
        } else if (sdkInt >= 30) {
            target = new InsetsControllerApi30(window, adapter);
        } else if (sdkInt >= 26) {
            target = new InsetsControllerApi26(window, adapter);
        } else {
            target = new InsetsControllerBase(window, adapter);
        }
    }

    /**
     * Callers must pass an attached node; an unattached one raises an illegal-state error.
     */
    public void addNode(ItemLambda2 tWithDepth) {
        if (!tWithDepth.isAttached()) {
            UiErrors.illegalState("DepthSortedSet.add called on an unattached node");
        }
        ((NodeDepthSet) target).add(tWithDepth);
    }

    @Override
    public boolean advanceViewPager(View view) {
        // The next page is read from the view passed in, but it is set on the pager held by the
        // target, and only while that pager's flag is true. It always reports the command as
        // handled.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((StreamDecryptor) target).params;
        if (viewPager2.o0) {
            viewPager2.b(nextItem);
        }
        return true;
    }

    /**
     * Builds this frame's changes from the current pointer events and updates the previous-state
     * table kept in target. Pointers that are down are recorded, and pointers that are up are
     * removed, so the next frame sees only pressed pointers.
     */
    public NodeSnapshot buildNodeSnapshot(TaskDispatcher dispatcher, CoordinateMapper mapper) {
        ArrayList nodes = (ArrayList) dispatcher.primary;
        int size = nodes.size();
        KeyedIdBatch nodeIndex = new KeyedIdBatch(size);
        int size2 = nodes.size();
        for (int index = 0; index < size2; index++) {
            PointerEvent node = (PointerEvent) nodes.get(index);
            KeyedIdBatch previous = (KeyedIdBatch) target;
            PointerState prevInfo = (PointerState) previous.get(node.id);
            long lastLayerTimeNanos;
            boolean lastLayerDrawingWasSkipped;
            long lastLayerOffset;
            // A pointer with no earlier state uses its own current time and position as the
            // previous values, which makes its first change zero.
            if (prevInfo == null) {
                lastLayerTimeNanos = node.uptime;
                lastLayerOffset = node.position;
                lastLayerDrawingWasSkipped = false;
            } else {
                // The stored position is on-screen, so it is mapped back through the mapper into
                // local coordinates.
                lastLayerOffset = mapper.mapPosition(prevInfo.positionOnScreen);
                lastLayerTimeNanos = prevInfo.uptime;
                lastLayerDrawingWasSkipped = prevInfo.down;
            }
            nodeIndex.put(node.id, new PointerChange(node.id, node.uptime, node.position, node.down, node.pressure, lastLayerTimeNanos, lastLayerOffset, lastLayerDrawingWasSkipped, node.type, node.historical, node.scrollDelta, node.originalPosition));
            if (node.down) {
                previous.put(node.id, new PointerState(node.uptime, node.positionOnScreen, node.down));
            } else {
                previous.remove(node.id);
            }
        }
        return new NodeSnapshot(nodeIndex, dispatcher);
    }

    @Override
    public void clear() {
        // A ThreadLocal holding this thread's context map. The entry is removed only when a map
        // exists.
        ThreadLocal threadLocal = ((org.slf4j.helpers.a_2) target);
        Map map = (Map) threadLocal.get();
        if (map != null) {
            map.clear();
            threadLocal.remove();
        }
    }

    @Override
    public Rect getBoundingBox() {
        BarcodeData barcode = (BarcodeData) target;
        // With no corner points there is no box, and null is returned.
        if (barcode.cornerPoints != null) {
            // The extremes start at the opposite bounds, so the first point sets all four edges.
            // For example, points (2,5) and (8,1) give left 2, top 1, right 8, bottom 5.
            int right = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (int i = 0; i < barcode.cornerPoints.length; i++) {
                Point point = barcode.cornerPoints[i];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }

    @Override
    public ScanDetails getDetails() {
        DetailsData details = ((BarcodeData) target).details;
        if (details != null) {
            return new ScanDetails(details.label, details.kind, details.value);
        }
        return null;
    }

    @Override
    public void updateMenuSelection(MenuModel item, boolean allMenusAreClosing) {
        MenuModel rootItem = item.getRootMenu();
        boolean isSubMenu = rootItem != item;
        if (isSubMenu) {
            item = rootItem;
        }
        WindowDelegate delegate = (WindowDelegate) target;
        PanelState[] panels = delegate.panels;
        int length = panels != null ? panels.length : 0;
        PanelState panel = null;
        for (int i = 0; i < length; i++) {
            PanelState currentPanel = panels[i];
            if (currentPanel != null && currentPanel.menu == item) {
                panel = currentPanel;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.notifyPanelClosed(panel.featureId, panel, rootItem);
                delegate.closePanel(panel, true);
            } else {
                delegate.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public boolean onSubMenuOpened(MenuModel subMenu) {
        // Only root menus notify the window callback, and only while the action bar is enabled and
        // the delegate is not destroyed.
        if (subMenu == subMenu.getRootMenu()) {
            WindowDelegate delegate = (WindowDelegate) target;
            if (delegate.actionBarEnabled) {
                Window.Callback callback = delegate.window.getCallback();
                if (callback != null && !delegate.destroyed) {
                    callback.onMenuOpened(108, subMenu);
                }
            }
        }
        return true;
// TaggedWrapper.java, first-commit lines 353-477
    public String getText() {
        return ((BarcodeData) target).text;
    }

    @Override
    public void setContextMap(Map map) {
        HashMap hashMap;
        if (map != null) {
            hashMap = new HashMap(map);
        } else {
            hashMap = null;
        }
        ((org.slf4j.helpers.a_2) target).set(hashMap);
    }

    @Override
    public int getFormat() {
        return ((BarcodeData) target).format;
    }

    @Override
    public Object createInstance(String algorithm, ArrayList keySetHandleContexts) throws GeneralSecurityException {
        return findProvider(algorithm);
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        ThemedDialog themedDialog = (ThemedDialog) target;
        EdgeInsetsCallback callback = themedDialog.insetsCallback;
        if (callback != null) {
            themedDialog.behavior.W.remove(callback);
        }
        themedDialog.insetsCallback = new EdgeInsetsCallback(themedDialog.sheetView, insets);
        themedDialog.insetsCallback.setWindow(themedDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = themedDialog.behavior;
        EdgeInsetsCallback newCallback = themedDialog.insetsCallback;
        ArrayList arrayList = bottomSheetBehavior.W;
        if (!arrayList.contains(newCallback)) {
            arrayList.add(newCallback);
        }
        return insets;
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public int getType() {
        return ((BarcodeData) target).valueType;
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public String getRawValue() {
        return ((BarcodeData) target).rawValue;
    }

    @Override
    public Object buildSnapshot() {
        CustomColumnFieldDao dragMutations = (CustomColumnFieldDao) target;
        return new Snapshot((DataSource) dragMutations.firstSource, (DataSource) dragMutations.secondSource, (DataSource) dragMutations.thirdSource, (DataSource) dragMutations.fourthSource, (AppLockSwitchListener) dragMutations.firstListener, (AppLockSwitchListener) dragMutations.secondListener, (FieldNode) dragMutations.node);
    }

    @Override
    public Map copyContextMap() {
        Map map = (Map) ((org.slf4j.helpers.a_2) target).get();
        if (map != null) {
            return new HashMap(map);
        }
        return null;
    }

    @Override
    public void onStatusResult(ApiResult result) {
        Status status = (Status) result;
        int statusCode = status.a;
        TaskCompletionSource launchEntryTaskCompletionSource = (TaskCompletionSource) target;
        if (statusCode == 0) {
            launchEntryTaskCompletionSource.complete(Boolean.TRUE);
        } else if (statusCode == 4002) {
            launchEntryTaskCompletionSource.complete(Boolean.FALSE);
        } else {
            StatusException status2 = new StatusException(status);
            launchEntryTaskCompletionSource.fail(status2);
        }
    }

    @Override
    public ModelLoader createLoader(LoaderRegistry registry) {
        switch (type) {
            case 22: {
                LoaderPool pool = (LoaderPool) target;
                return new PooledLoader(pool, 1);
            }
            case 23: {
                ModelLoader loader = registry.build(Uri.class, ParcelFileDescriptor.class);
                Resources resources = (Resources) target;
                return new ResourceLoader(resources, loader);
            }
            case 24:
                return new UriLoader(this);
            default:
                return new OptionsLoader((OptionSet) target);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        ResultSink sink = (ResultSink) target;
        if (error instanceof TimeoutException) {
            sink.setError(error);
            return;
        }
        sink.set(Collections.EMPTY_LIST);
    }

    @Override
    public void onOffset(int position, float offset) {
    }

    @Override
// TaggedWrapper.java, first-commit lines 484-505
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData) target).cornerPoints;
    }

    @Override
    public String toString() {
        switch (type) {
            case 15:
                return ((NodeDepthSet) target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void submitList(Object obj) {
        List list = (List) obj;
        list.getClass();
        ((ResultSink) target).set(new ArrayList<>(list));
// TaggedWrapper.java, first-commit lines 529-651
        throw new GeneralSecurityException("No good Provider found.", exception);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2(((ContentResolver) target), uri, 1);
    }

    @Override
    public Object visitClassDescriptor(ClassDescriptor classDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(classDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        DescriptorRendererImpl._access$renderClass((DescriptorRendererImpl) target, classDescriptor, builder);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitConstructorDescriptor(ConstructorDescriptor constructorDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(constructorDescriptor, "constructorDescriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        DescriptorRendererImpl._access$renderConstructor((DescriptorRendererImpl) target, constructorDescriptor, builder);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitFunctionDescriptor(FunctionDescriptor functionDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(functionDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        DescriptorRendererImpl._access$renderFunction((DescriptorRendererImpl) target, functionDescriptor, builder);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitModuleDeclaration(ModuleDescriptor moduleDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(moduleDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        ((DescriptorRendererImpl) target).o(moduleDescriptor, builder, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPackageFragmentDescriptor(PackageFragmentDescriptor packageFragmentDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(packageFragmentDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        DescriptorRendererImpl._access$renderPackageFragment((DescriptorRendererImpl) target, packageFragmentDescriptor, builder);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPackageViewDescriptor(PackageViewDescriptor packageViewDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(packageViewDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        DescriptorRendererImpl._access$renderPackageView((DescriptorRendererImpl) target, packageViewDescriptor, builder);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPropertyDescriptor(PropertyDescriptor propertyDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(propertyDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        DescriptorRendererImpl._access$renderProperty((DescriptorRendererImpl) target, propertyDescriptor, builder);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPropertyGetterDescriptor(PropertyGetterDescriptor propertyGetterDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(propertyGetterDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.renderPropertyAccessor(propertyGetterDescriptor, builder, "getter");
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPropertySetterDescriptor(PropertySetterDescriptor propertySetterDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(propertySetterDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.renderPropertyAccessor(propertySetterDescriptor, builder, "setter");
        return Unit.INSTANCE;
    }

    @Override
    public Object visitReceiverParameterDescriptor(ReceiverParameterDescriptor receiverParameterDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(receiverParameterDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.append(receiverParameterDescriptor.getName());
        return Unit.INSTANCE;
    }

    @Override
    public Object visitTypeAliasDescriptor(TypeAliasDescriptor typeAliasDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(typeAliasDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        DescriptorRendererImpl._access$renderTypeAlias((DescriptorRendererImpl) target, typeAliasDescriptor, builder);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitTypeParameterDescriptor(TypeParameterDescriptor typeParameterDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(typeParameterDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        ((DescriptorRendererImpl) target).w(typeParameterDescriptor, builder, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitValueParameterDescriptor(ValueParameterDescriptor valueParameterDescriptor, Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(valueParameterDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(builder, "builder");
        ((DescriptorRendererImpl) target).A(valueParameterDescriptor, true, builder, true);
        return Unit.INSTANCE;
// TaggedWrapper.java, first-commit lines 661-688
        return ((NodeDepthSet) target).remove(tWithDepth);
    }

    /**
     * The policy decides the output. NONE writes nothing, DEBUG renders the accessor as a plain
     * function, and PRETTY writes its modifiers and the given label followed by " for ", then the
     * owning property.
     */
    public void renderPropertyAccessor(PropertyAccessorDescriptor propertyAccessorDescriptor, StringBuilder builder, String str) {
        DescriptorRendererImpl descriptorRendererImpl = (DescriptorRendererImpl) target;
        PropertyAccessorRenderingPolicy accessorRenderingPolicy = descriptorRendererImpl.getPropertyAccessorRenderingPolicy();
        switch (accessorRenderingPolicy) {
            case NONE:
                return;
            case DEBUG:
                Intrinsics.checkNotNullParameter(propertyAccessorDescriptor, "descriptor");
                Intrinsics.checkNotNullParameter(builder, "builder");
                DescriptorRendererImpl._access$renderFunction(descriptorRendererImpl, propertyAccessorDescriptor, builder);
                return;
            case PRETTY:
                DescriptorRendererImpl._access$renderAccessorModifiers(descriptorRendererImpl, propertyAccessorDescriptor, builder);
                builder.append(str.concat(" for "));
                PropertyDescriptor correspondingProperty = propertyAccessorDescriptor.getCorrespondingProperty();
                Intrinsics.checkNotNullExpressionValue(correspondingProperty, "getCorrespondingProperty(...)");
                DescriptorRendererImpl._access$renderProperty(descriptorRendererImpl, correspondingProperty, builder);
                return;
            default:
                throw new UnknownEnumException();
