// Stand-in for DKPlayer's AbstractPlayer: the player type a VideoView is made for.
package xyz.doikki.videoplayer.player;

public abstract class AbstractPlayer {
}
