package com.velraria.guidepost;

/**
 * This class is a trigger for data binding.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
