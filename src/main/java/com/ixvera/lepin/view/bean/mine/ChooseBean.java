/*
 * Groups a set of profile attributes, almost all as strings, with one int for smoke. Each accessor
 * pair just stores and returns its field. No ranges are checked, so a min_income above max_income,
 * or a non-numeric height, is kept exactly as given.
 */
package com.ixvera.lepin.view.bean.mine;

public class ChooseBean {
    /**
     * Age is text, not a number, so it must be parsed before any numeric comparison.
     */
    private String age;
    private String census_register;
    private String constellation;
    private String drink;
    private String education;
    private String faith;
    private String family;
    /**
     * Height and weight are kept as strings, and any format is left as supplied.
     */
    private String height;
    private String job;
    /**
     * max_income and min_income are separate strings with no rule linking them, so a caller that
     * needs a range must check their order itself.
     */
    private String max_income;
    private String min_income;
    private String nation;
    /**
     * smoke is a primitive int, so an unset value reads as 0 and can't be told apart from an
     * explicit 0. Every other field here reads as null when unset.
     */
    private int smoke;
    private String weight;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCensus_register() {
        return census_register;
    }

    public void setCensus_register(String census_register) {
        this.census_register = census_register;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFaith() {
        return faith;
    }

    public void setFaith(String faith) {
        this.faith = faith;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMax_income() {
        return max_income;
    }

    public void setMax_income(String max_income) {
        this.max_income = max_income;
    }

    public String getMin_income() {
        return min_income;
    }

    public void setMin_income(String min_income) {
        this.min_income = min_income;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public int getSmoke() {
        return smoke;
    }

    public void setSmoke(int smoke) {
        this.smoke = smoke;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
