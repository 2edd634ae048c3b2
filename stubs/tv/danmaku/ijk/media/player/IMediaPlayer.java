// Stand-in for the ijkplayer media player interface; the tree only uses it as a type.
package tv.danmaku.ijk.media.player;

/**
 * Empty in this stub, unlike ijkplayer's IMediaPlayer, which declares the player's methods,
 * constants and listener interfaces.
 */
public interface IMediaPlayer {
}
