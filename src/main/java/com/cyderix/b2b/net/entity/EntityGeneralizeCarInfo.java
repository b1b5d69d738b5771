/*
 * Holds four text values for one car entry: a name, a picture value and two title lines, each
 * behind a plain getter and setter pair with no checks, so every field stays null until it is set.
 */
package com.cyderix.b2b.net.entity;

public class EntityGeneralizeCarInfo {

    private String carname;
    private String carpic;
    private String cartitle1;
    private String cartitle2;

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getCarpic() {
        return carpic;
    }

    public void setCarpic(String carpic) {
        this.carpic = carpic;
    }

    public String getCartitle1() {
        return cartitle1;
    }

    public void setCartitle1(String cartitle1) {
        this.cartitle1 = cartitle1;
    }

    public String getCartitle2() {
        return cartitle2;
    }

    public void setCartitle2(String cartitle2) {
        this.cartitle2 = cartitle2;
    }
}
