package com.zoho.sdk.vault.providers;

import drawing.CanvasScope;
import geometry.SizeMath;
import layout.Direction;
import material.OutlineDefaults;
import material.OutlineSwitchMap;
import node.NodeDrawScope;
import padding.PaddingSpec;
import app.paywall.HashUtils;
import app.security.AttributeHolder;
import transform.DrawTransform;

/**
 * Kinds of SecretSyncLambda that no code in the app builds: Compose's outlined text field
 * cutout clip (material OutlinedTextField internals) and the kind-2 constructor that only it
 * used. They stay out of the build (README).
 */
final class SecretSyncLambdaUnbuiltKinds {
  Object invoke(int kind) {
    switch (kind) {
      default: {
        NodeDrawScope scope = (NodeDrawScope) obj;
        long size = this.ownerId;
        float width = SizeMath.width(size);
        float f2 = 0.0F;
        // Zero or negative width draws the content unclipped.
        if (width > 0.0F) {
          float startPad = scope.toPx(OutlineDefaults.cutoutPadding);
          PaddingSpec padding = (PaddingSpec) this.target;
          // E.g. cutout padding 4px, start padding 16px, width 100: endPad 12, totalWidth 4*2 +
          // 100 + 12 = 120.
          float endPad = scope.toPx(padding.start(scope.getLayoutDirection())) - startPad;
          float f3 = 2;
          float totalWidth = startPad * f3 + (width + endPad);
          Direction dir = scope.getLayoutDirection();
          int[] directionMap = OutlineSwitchMap.$SwitchMap$layout$Direction;
          int dirIndex = directionMap[dir.ordinal()];
          CanvasScope canvas = scope.canvasScope;
          float left;
          // Case 1 anchors the clip to the right edge: left = canvasWidth - totalWidth, right =
          // canvasWidth - max(endPad, 0); otherwise left = max(endPad, 0), right = totalWidth.
          switch (dirIndex) {
            case 1:
              left = SizeMath.width(canvas.size()) - totalWidth;
              break;
            default:
              left = endPad < 0.0F ? 0.0F : endPad;
              break;
          }
          switch (directionMap[scope.getLayoutDirection().ordinal()]) {
            case 1:
              totalWidth = SizeMath.width(canvas.size()) - (!(endPad < 0.0F) ? endPad : f2);
              break;
            default:
              break;
          }
          float height = SizeMath.height(size);
          // The clip is centred vertically on y = 0, half the height each way.
          float top = -height / f3;
          float bottom = height / f3;
          AttributeHolder node = canvas.drawContext;
          long itemId = node.getCachedItemId();
          // Saved before clipping and restored in finally with the saved id, so a throwing
          // drawContent leaves no clip behind.
          node.getCachedTransformation().save();
          // Draw the content with the computed rectangle clipped
          try {
            ((AttributeHolder) ((DrawTransform) node.transform).owner)
                .getCachedTransformation().clipRect(left, top, totalWidth, bottom, 0);
            scope.drawContent();
          } finally {
            HashUtils.restore(node, itemId);
          }
        } else {
          scope.drawContent();
        }
        return Unit.INSTANCE;
      }
    }
    return null;
  }

  /**
   * Always kind 2; ownerId carries the packed size.
   */
  public SecretSyncLambda(long itemId, PaddingSpec space) {
    super(1);
    this.kind = 2;
    this.ownerId = itemId;
    this.target = space;
  }
}

/*
 * More first-commit lines that were taken out of SecretSyncLambda with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from.
 */
// SecretSyncLambda.java, first-commit lines 19-21
import app.security.AttributeHolder;
import textinput.TextInputState;
import transform.DrawTransform;
// SecretSyncLambda.java, first-commit lines 51-60
      }
      case 1: {
        PaintScope drawing = (PaintScope) obj;
        TextInputState state = (TextInputState) this.target;
        // Draws only while either selection handle is visible.
        if ((Boolean) state.handleStartVisible.getValue() || (Boolean) state.handleEndVisible.getValue()) {
          PaintScope.fillRect(0.0F, 126, this.ownerId, 0L, drawing);
        }
        return VoidResult.INSTANCE;
      }
