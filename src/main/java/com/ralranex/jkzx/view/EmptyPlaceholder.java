/*
 * Empty package-private class with no members, fields or behavior.
 */
package com.ralranex.jkzx.view;

class EmptyPlaceholder {
}
