/*
 * Derived query matching the exact username; returns null when no user matches.
 */
package dorrovia.malygin.repository;

import dorrovia.malygin.model.User;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UserRepository extends JpaRepository<User, Long> {
    User findOneByUsername(String username);
}
