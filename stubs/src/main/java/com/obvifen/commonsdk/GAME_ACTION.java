// Stand-in for the platform SDK (outside SDK, served by no registry): the game events that it
// records; the game indexes into this order.
package com.obvifen.commonsdk;

public enum GAME_ACTION {
    LOAD_RESOURCE, LOGIN_GAME, SELECT_SERVER, ENTER_SERVER, CREATE_ROLE, ROLE_LEVEL_UP
}
