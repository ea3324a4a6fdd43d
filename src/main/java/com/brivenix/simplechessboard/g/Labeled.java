/*
 * Item with a display name; ItemAdapter shows it as the row label.
 */
package com.brivenix.simplechessboard.g;

public interface Labeled {
	String getName();
}
