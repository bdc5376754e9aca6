package unnamed;

/** The scripted camera (CameraScript.active) under the name the steering code reads it by. */
public class Cameras extends CameraScript {
}
