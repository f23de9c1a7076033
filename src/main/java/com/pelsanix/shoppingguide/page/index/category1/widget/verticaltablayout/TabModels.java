/*
 * Holds the two values a TabAdapter gives for each tab: TabTitle wraps the text TabView.setTitle
 * shows, and TabBadge wraps a number. Neither can change after construction.
 */
package com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * What a tab shows: its title, and a badge number (0 for none).
 */
public class TabModels {
    public static class TabTitle {
        private final String content;

        public TabTitle(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    public static class TabBadge {
        private final int number;

        public TabBadge(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
