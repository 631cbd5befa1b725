/*
 * One body-stats entry (table UserObject): the epoch day it was logged, weight (kg) and height
 * (cm). One row a day: a later save on the same day replaces it.
 */
package com.talnotec.yoga.yogadaily.model;

public class UserObject {
    public long date;
    public float weight;
    public float height;

    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public float getWeight() { return weight; }
    public void setWeight(float weight) { this.weight = weight; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
}
