/*
 * Wraps a single listArr list of strings.
 */
package com.ralranex.jkzx.model;

import java.util.List;

public class SuggestWord {

    private List<String> listArr;

}
