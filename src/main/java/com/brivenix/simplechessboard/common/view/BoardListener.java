/*
 * Declares callbacks for Labeled items at board positions: a check before removal, removal itself,
 * selection, and adding an item by name.
 */
package com.brivenix.simplechessboard.common.view;

import com.brivenix.simplechessboard.g.Labeled;

public interface BoardListener {
	boolean canRemove(int position, Labeled item);
	void onRemove(int position, Labeled item);
	void onSelect(int position, Labeled item);
	void onAdd(String name);
}
