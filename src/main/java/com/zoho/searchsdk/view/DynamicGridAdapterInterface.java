/*
 * Contract for grid adapters whose items can be reordered by position.
 */
package com.zoho.searchsdk.view;

public interface DynamicGridAdapterInterface {
    public void reorderItems(int originalPosition, int newPosition);
    public boolean canReorder(int position);
    public int getColumnCount();
}
