/*
 * The outer holder only scopes the inner DrinkItem record and has no state of its own.
 */
package com.app.gydoapp.model;

import java.io.Serializable;

/**
 * Holder of the DrinkItem record. Serializable because DrinkItem is a non-static inner class:
 * putting a DrinkItem in an Intent serializes this enclosing instance too.
 */
public class Drink_Item_Data implements Serializable {

    public Drink_Item_Data() {
    }

    /**
     * One drink of a venue. Created as new Drink_Item_Data().new DrinkItem(); field names are the
     * JSON keys when Gson writes it.
     */
    public class DrinkItem implements Serializable {

        /**
         * setId stores this value and toString prints it, but there is no getter to read it back.
         */
        private String id;
        private String name;
        private String venue_name;
        /**
         * 1 when the drink comes from the venue's menu.
         */
        private int is_for_menu;
        /**
         * Public and mutable with no accessors. It starts false, is changed by direct assignment
         * and is printed by toString.
         */
        public boolean isVerified = false;

        /**
         * The class is non-static, so every instance needs an enclosing Drink_Item_Data to exist
         * before it can be constructed.
         */
        public DrinkItem() {
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public int getIs_for_menu() {
            return is_for_menu;
        }

        /**
         * Any int is stored without a range check, even though only the value 1 carries the menu
         * meaning.
         */
        public void setIs_for_menu(int is_for_menu) {
            this.is_for_menu = is_for_menu;
        }

        @Override
        public String toString() {
            return "ClassPojo [id = " + id + ", name = " + name + ", venue_name = " + venue_name +
                    ", is_for_menu = " + is_for_menu + ", isVerified = " + isVerified + "]";
        }
    }
}
