/*
 * Carries one person's profile: age, birthday, height, weight, sex, nickname, image reference,
 * habit text and an id. Each is a plain field with a getter and setter and no checks.
 */
package com.evvitix.android.model;

public class HealthInfoBean {

    /**
     * age and birthday are stored independently, so nothing recomputes one from the other. They
     * can disagree unless the writer keeps them in step.
     */
    private int age;
    private long birthday;
    private String eatingHabits;
    private String headImage;
    /**
     * height, weight and sex are ints with no range check or unit here, so zero is both the
     * default and a value a setter may store.
     */
    private int height;
    private String lifeBehavior;
    private String nick;
    private int sex;
    private int weight;
    private int evvitixId;

    public int getAge() {
        return age;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getEatingHabits() {
        return eatingHabits;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getHeight() {
        return height;
    }

    public String getLifeBehavior() {
        return lifeBehavior;
    }

    public String getNick() {
        return nick;
    }

    public int getSex() {
        return sex;
    }

    public int getWeight() {
        return weight;
    }

    public int getEvvitixId() {
        return evvitixId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setEatingHabits(String eatingHabits) {
        this.eatingHabits = eatingHabits;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLifeBehavior(String lifeBehavior) {
        this.lifeBehavior = lifeBehavior;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setEvvitixId(int evvitixId) {
        this.evvitixId = evvitixId;
    }
}
