// The YouTube player page's script: wraps the embedded video in the Plyr player once it has loaded.
if (typeof Plyr !== 'undefined') {
    window.player = new Plyr('#player', { autoplay: true });
}
