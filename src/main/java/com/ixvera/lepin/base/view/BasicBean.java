package com.ixvera.lepin.base.view;

import java.io.Serializable;

/**
 * Common base of the JSON beans EventDetailsBean, MineHomeBean and SpareTimeForChatting.
 */
public class BasicBean implements Serializable {
}
