// Stand-in for the heartbeat consumer type of Firebase's common library, which is not served in
// a version that fits d_2. The component only collects these; no member is called.
package com.google.firebase.l;

public interface e {
}
