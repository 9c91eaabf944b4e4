/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralranex.jkzx.placeholder;

class PlaceholderHolder {

}
