/* Stand-in for the native libraries cocosdenshion, lua and game of the cocos2d-x engine: the
 * build compiles this empty file into each, so that System.loadLibrary finds them. */
