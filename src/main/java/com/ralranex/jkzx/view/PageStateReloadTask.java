/*
 * Runnable that makes its PageStateLayout refresh its view each time it runs.
 */
package com.ralranex.jkzx.view;

class PageStateReloadTask implements Runnable{

    final PageStateLayout layout;

    PageStateReloadTask(PageStateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.refreshView();
    }
}
