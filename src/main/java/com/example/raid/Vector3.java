/*
 * Holds a mutable three-component float vector; add changes its receiver in place and returns it,
 * so calls can chain, and the static accessors each hand out one shared instance per direction.
 */
package com.example.raid;

public class Vector3 {

	// These are useful to avoid initialising more than one Vector3
	// every time we need to use a direction
	private static Vector3 forwardVector = new Vector3(0, 0, 1);
	private static Vector3 backVector = new Vector3(0, 0, -1);
	private static Vector3 leftVector = new Vector3(-1, 0 ,0);
	private static Vector3 rightVector = new Vector3(1, 0 ,0);
	private static Vector3 upVector = new Vector3(0, 1 ,0);
	private static Vector3 downVector = new Vector3(0, -1 ,0);
	public static Vector3 originVector = new Vector3(0, 0, 0);

	
    /**
     * Package-private, so classes in this package read and write the components directly.
     */
    float x;
    float y;
    float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Java defaults leave every component at 0.
     */
    public Vector3() {
    }



    /**
     * Adds component by component into this vector, so (1,2,3) plus (0,0,1) becomes (1,2,4); the
     * argument is left as it was.
     */
    public Vector3 add(Vector3 velVector3) {
        this.x += velVector3.x;
        this.y += velVector3.y;
        this.z += velVector3.z;
        return this;
    }

    // Shared direction vectors
	public static Vector3 forward() {
		// Every caller gets the same instance, so calling add on it changes the direction for all
		// later callers.
		return forwardVector;
	}

	public static Vector3 back() {
		return backVector;
	}

	public static Vector3 left() {
		return leftVector;
	}

	public static Vector3 right() {
		return rightVector;
	}

	public static Vector3 up() {
		return upVector;
	}

	public static Vector3 down() {
		return downVector;
	}

	public static Vector3 origin(){
		return originVector;
	}

}
