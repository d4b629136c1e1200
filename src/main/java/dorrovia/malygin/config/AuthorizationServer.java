/*
 * Sets up one application as both an OAuth2 authorization server, which issues tokens, and a
 * resource server, which accepts them. Token requests must come from the single in-memory client,
 * whose id and secret are read from properties. The password grant passes the user's credentials
 * to the injected authentication manager. The refresh grant reloads the user through the lookup
 * built here, which reads UserRepository by name and gives every account the same authority.
 */
package dorrovia.malygin.config;

import dorrovia.malygin.model.User;
import dorrovia.malygin.repository.UserRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.oauth2.config.annotation.configurers.ClientDetailsServiceConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.AuthorizationServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerEndpointsConfigurer;

@Configuration
@EnableAuthorizationServer
@EnableResourceServer
public class AuthorizationServer extends AuthorizationServerConfigurerAdapter {

    @Autowired
    private AuthenticationManager authenticationManager;
    @Autowired
    private UserRepository userRepository;
    /**
     * Both properties must be set: a placeholder with no default that cannot be resolved stops the
     * context from starting.
     */
    @Value("${client.id}")
    private String clientId;
    @Value("${client.secret}")
    private String clientSecret;

    /**
     * Users come from the users table; an unknown name fails sign-in.
     */
    @Bean
    public UserDetailsService userDetailsService() {
        return username -> {
            User user = userRepository.findOneByUsername(username);
            if (user == null) {
                throw new UsernameNotFoundException(username);
            }
            // The authority list is fixed, so every stored user gets exactly ROLE_USER, whatever
            // the row holds; the stored password is passed on as is for the authentication step to
            // compare.
            return new org.springframework.security.core.userdetails.User(user.getUsername(), user.getPassword(),
                    AuthorityUtils.createAuthorityList("ROLE_USER"));
        };
    }

    /**
     * The one client, from application.properties, signs users in by password and refreshes their tokens.
     */
    @Override
    public void configure(ClientDetailsServiceConfigurer clients) throws Exception {
        // Tokens issued to this client carry only the read scope.
        clients.inMemory()
                .withClient(clientId)
                .secret(clientSecret)
                .authorizedGrantTypes("password", "refresh_token")
                .scopes("read");
    }

    @Override
    public void configure(AuthorizationServerEndpointsConfigurer endpoints) throws Exception {
        // The password grant needs the authentication manager, the refresh grant the user store.
        endpoints
                .authenticationManager(authenticationManager)
                .userDetailsService(userDetailsService())
                .reuseRefreshTokens(false);                                         // При каждом обновлении выдаётся новый refresh token
    }

}
