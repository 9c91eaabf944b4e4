/*
 * Empty class with no fields or methods.
 */
package com.ralranex.jkzx.fragment.tab.base;

class BaseTabPlaceholder {
}
