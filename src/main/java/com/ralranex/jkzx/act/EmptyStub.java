/*
 * Package-private class that declares no fields, constructors or methods.
 */
package com.ralranex.jkzx.act;

class EmptyStub {
}
