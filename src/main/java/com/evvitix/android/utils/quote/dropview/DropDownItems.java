/*
 * Indexed item source with a count, positional lookup and reverse lookup.
 */
package com.evvitix.android.utils.quote.dropview;

public interface DropDownItems<T> {
  int getItemsCount();

  T getItem(int index);

  int indexOf(T item);
}
